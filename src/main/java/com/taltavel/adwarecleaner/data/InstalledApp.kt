package com.taltavel.adwarecleaner.data

/**
 * Holds one installed package's identity, system and privilege flags, installer, requested
 * permissions, and install and update times in epoch milliseconds.
 */
data class InstalledApp(
    val packageName: String,
    val label: String,
    val isSystem: Boolean,
    val isUpdatedSystem: Boolean,
    val isPrivileged: Boolean,
    val installerPackageName: String?,
    val requestedPermissions: Set<String>,
    val firstInstallTimeMillis: Long,
    val lastUpdateTimeMillis: Long,
)
