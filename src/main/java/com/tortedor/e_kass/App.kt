package com.tortedor.e_kass

import android.app.Application
import androidx.work.Configuration
import app.di.AppModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** Starts Koin with the app's module and Context; WorkManager starts on demand from here too. */
class App : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // Koin's context is global to the process and may outlive an earlier Application.
        if (GlobalContext.getOrNull() != null) {
            stopKoin()
        }
        startKoin {
            androidContext(this@App)
            modules(AppModule.MODULE)
        }
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
