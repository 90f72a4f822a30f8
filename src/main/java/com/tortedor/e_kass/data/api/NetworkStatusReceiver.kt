/*
 * True only when a Context is given and its active network reports connected.
 */
package com.tortedor.e_kass.data.api

import android.content.Context
import android.net.ConnectivityManager

fun isNetworkAvailable(context: Context?): Boolean =
    (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo?.isConnected == true
