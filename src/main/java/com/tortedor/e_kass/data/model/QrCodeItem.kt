package com.tortedor.e_kass.data.model

/** One page of the QR pager: its title (also the tab's), hint, the encoded link and a status. */
data class QrCodeItem(
    val title: String,
    val hint: String,
    val content: String,
    val status: String
)
