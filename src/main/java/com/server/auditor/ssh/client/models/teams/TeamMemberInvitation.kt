/*
 * Carries one team invitation, an email and a role, for kotlinx serialization and Android parcels,
 * which store both as strings.
 */
package com.server.auditor.ssh.client.models.teams

import android.os.Parcel
import android.os.Parcelable
import com.server.auditor.ssh.client.synchronization.api.models.teams.TeamMemberRole
import kotlinx.serialization.Serializable

@Serializable
data class TeamMemberInvitation(var email: String = "",
                                val role: TeamMemberRole = TeamMemberRole.EDITOR): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(role.name)
    }

    class ParcelCreator : Parcelable.Creator<TeamMemberInvitation> {
        override fun createFromParcel(parcel: Parcel): TeamMemberInvitation {
            // Reads the strings in the order writeToParcel wrote them; a null value or an unknown
            // role name throws.
            return TeamMemberInvitation(parcel.readString()!!, TeamMemberRole.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<TeamMemberInvitation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static field by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TeamMemberInvitation> = ParcelCreator()
    }
}
