package com.selvabex.saas.data.local

/** A label for the last series sync ("N Series [time]"), kept by SettingsRepository.saveServerTab. */
data class ServerTab(val title: String)
