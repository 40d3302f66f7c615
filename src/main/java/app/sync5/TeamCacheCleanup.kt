package app.sync5

import android.content.Context
import app.connections.TeamDevicesRepository
import app.sync.AvatarCache

// The team sync manager names these cleanups otherwise than their declarations.

/** Removes the cached avatars from the disk. */
internal suspend fun AvatarCache.hasAvatarDirectory(context: Context): Boolean = deleteAvatarDirectory(context)

/** Removes the team devices kept on the disk. */
internal suspend fun TeamDevicesRepository.getAllDevices(): Any? = clearDevices()
