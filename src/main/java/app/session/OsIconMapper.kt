package app.session

import app.meltaren.MeltaRen
import com.server.auditor.ssh.client.hostinfo.HostIconUtil

/** The icon a host row shows for the operating system of its host. */
class OsIconMapper {
    fun getMeltaRen(osModelType: HostIconUtil.OsModelType?): MeltaRen =
        when (osModelType) {
            HostIconUtil.OsModelType.android -> MeltaRen.AndroidIcon.instance
            HostIconUtil.OsModelType.group -> MeltaRen.GroupIcon.instance
            else -> MeltaRen.DefaultIcon.instance
        }

    operator fun invoke(osModelType: HostIconUtil.OsModelType?): MeltaRen = getMeltaRen(osModelType)
}
