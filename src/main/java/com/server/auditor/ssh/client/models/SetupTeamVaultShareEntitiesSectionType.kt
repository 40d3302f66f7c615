/*
 * A sealed hierarchy gives each kind of syncable database model its own section type, holding a
 * list of that model, and lets every section travel through an Android Parcel. Each of the eight
 * data-class variants writes its item count followed by each item as a Parcelable. Its companion
 * CREATOR reads the count back and then reads exactly that many items in the same order, so the
 * write and read sides must stay in step. Every variant defaults to an empty list, which parcels
 * as a single zero count.
 */
package com.server.auditor.ssh.client.models

import android.os.Parcel
import android.os.Parcelable
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel

/**
 * T is bounded by SyncableModel, and items is open so each variant can override it with its
 * concrete element type while callers can still read items from the base type.
 */
sealed class SetupTeamVaultShareEntitiesSectionType<T: SyncableModel>(open val items: List<T>): Parcelable {
    /**
     * Section of identities; the items passed here are also handed to the base constructor, so
     * both views of items refer to the same list.
     */
    data class Identities(override val items: List<IdentityDBModel> = emptyList()) : SetupTeamVaultShareEntitiesSectionType<IdentityDBModel>(items) {
        /**
         * Zero declares that the parceled contents hold no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Layout is one int count, then one writeParcelable record per item in list order; for
         * example, two identities produce the int 2 followed by two records, and an empty list
         * produces only the int 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(items.size)
                items.forEach {
                    writeParcelable(it, flags)
                }
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static Java field, which is where the Parcelable
             * machinery looks for a creator when rebuilding a Parcelable object.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Identities> = IdentitiesParcelCreator()
        }

        class IdentitiesParcelCreator : Parcelable.Creator<Identities> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Identities {
                // Must be the first read because writeToParcel writes the count before any item;
                // reading in any other order would misalign every following value.
                val size = parcel.readInt()

                // Elements are typed nullable because readParcelable returns a nullable value, and
                // the list is presized to the count read above.
                val savedIdentities = ArrayList<IdentityDBModel?>(size)
                for (i in 0 until size) {
                    // writeParcelable stores the item's class name, and readParcelable uses this
                    // class loader to find that class again when it rebuilds the item.
                    savedIdentities.add(parcel.readParcelable(Identities::class.java.classLoader))
                }

                // The unchecked cast only relabels the list's element type; it does not inspect
                // the elements at runtime.
                return Identities(savedIdentities as List<IdentityDBModel>)
            }

            /**
             * Per the Parcelable.Creator contract, this returns an array of the requested length
             * filled with nulls.
             */
            override fun newArray(size: Int) = Array<Identities?>(size) { null }
        }
    }

    /**
     * SSH key section; it uses the same count-then-items parcel layout as Identities.
     */
    data class SshKeys(override val items: List<SshKeyDBModel> = emptyList()) : SetupTeamVaultShareEntitiesSectionType<SshKeyDBModel>(items) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(items.size)
                items.forEach {
                    writeParcelable(it, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SshKeys> = SshKeysParcelCreator()
        }

        class SshKeysParcelCreator : Parcelable.Creator<SshKeys> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SshKeys {
                // Count read first, matching the writeInt at the start of writeToParcel.
                val size = parcel.readInt()

                val savedSshKeys = ArrayList<SshKeyDBModel?>(size)
                for (i in 0 until size) {
                    // Items come back in the order they were written, so the rebuilt list keeps
                    // the original ordering.
                    savedSshKeys.add(parcel.readParcelable(SshKeys::class.java.classLoader))
                }

                return SshKeys(savedSshKeys as List<SshKeyDBModel>)
            }

            override fun newArray(size: Int) = Array<SshKeys?>(size) { null }
        }
    }

    /**
     * Known-hosts section; its parcel layout matches the other variants, so any change to the
     * format has to be repeated in every variant.
     */
    data class KnownHosts(override val items: List<KnownHostsDBModel> = emptyList()) : SetupTeamVaultShareEntitiesSectionType<KnownHostsDBModel>(items) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(items.size)
                items.forEach {
                    writeParcelable(it, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<KnownHosts> = KnownHostsParcelCreator()
        }

        class KnownHostsParcelCreator : Parcelable.Creator<KnownHosts> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): KnownHosts {
                // A count of zero skips the loop and yields an empty KnownHosts, the same as the
                // default value.
                val size = parcel.readInt()

                val savedKnownHosts = ArrayList<KnownHostsDBModel?>(size)
                for (i in 0 until size) {
                    savedKnownHosts.add(parcel.readParcelable(KnownHosts::class.java.classLoader))
                }

                return KnownHosts(savedKnownHosts as List<KnownHostsDBModel>)
            }

            override fun newArray(size: Int) = Array<KnownHosts?>(size) { null }
        }
    }

    /**
     * Group section holding GroupDBModel items.
     */
    data class Groups(override val items: List<GroupDBModel> = emptyList()) : SetupTeamVaultShareEntitiesSectionType<GroupDBModel>(items) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(items.size)
                items.forEach {
                    writeParcelable(it, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Groups> = GroupsParcelCreator()
        }

        class GroupsParcelCreator : Parcelable.Creator<Groups> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Groups {
                // Reads the count that writeToParcel wrote ahead of the group records.
                val size = parcel.readInt()

                val savedGroups = ArrayList<GroupDBModel?>(size)
                for (i in 0 until size) {
                    savedGroups.add(parcel.readParcelable(Groups::class.java.classLoader))
                }

                return Groups(savedGroups as List<GroupDBModel>)
            }

            override fun newArray(size: Int) = Array<Groups?>(size) { null }
        }
    }

    /**
     * Snippet section holding SnippetDBModel items; snippet packages have their own variant
     * further down.
     */
    data class Snippets(override val items: List<SnippetDBModel> = emptyList()) : SetupTeamVaultShareEntitiesSectionType<SnippetDBModel>(items) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(items.size)
                items.forEach {
                    writeParcelable(it, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Snippets> = SnippetsParcelCreator()
        }

        class SnippetsParcelCreator : Parcelable.Creator<Snippets> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Snippets {
                // The loop below runs exactly this many times, consuming one record per written
                // snippet.
                val size = parcel.readInt()

                val savedSnippets = ArrayList<SnippetDBModel?>(size)
                for (i in 0 until size) {
                    savedSnippets.add(parcel.readParcelable(Snippets::class.java.classLoader))
                }

                return Snippets(savedSnippets as List<SnippetDBModel>)
            }

            override fun newArray(size: Int) = Array<Snippets?>(size) { null }
        }
    }

    /**
     * Host section holding HostDBModel items.
     */
    data class Hosts(override val items: List<HostDBModel> = emptyList()) : SetupTeamVaultShareEntitiesSectionType<HostDBModel>(items) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(items.size)
                items.forEach {
                    writeParcelable(it, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Hosts> = HostsParcelCreator()
        }

        class HostsParcelCreator : Parcelable.Creator<Hosts> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Hosts {
                val size = parcel.readInt()

                val savedHosts = ArrayList<HostDBModel?>(size)
                for (i in 0 until size) {
                    // Loads each host record through the class loader of Hosts, the same way the
                    // other variants do for their own types.
                    savedHosts.add(parcel.readParcelable(Hosts::class.java.classLoader))
                }

                return Hosts(savedHosts as List<HostDBModel>)
            }

            override fun newArray(size: Int) = Array<Hosts?>(size) { null }
        }
    }

    /**
     * Port forwarding section; its element type is RuleDBModel, so the section name and the model
     * name differ.
     */
    data class PortForwardings(override val items: List<RuleDBModel> = emptyList()) : SetupTeamVaultShareEntitiesSectionType<RuleDBModel>(items) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(items.size)
                items.forEach {
                    writeParcelable(it, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PortForwardings> = PortForwardingsParcelCreator()
        }

        class PortForwardingsParcelCreator : Parcelable.Creator<PortForwardings> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PortForwardings {
                // Count read first, matching the writeInt at the start of writeToParcel.
                val size = parcel.readInt()

                val savedRules = ArrayList<RuleDBModel?>(size)
                for (i in 0 until size) {
                    // The class loader comes from PortForwardings, not from RuleDBModel.
                    savedRules.add(parcel.readParcelable(PortForwardings::class.java.classLoader))
                }

                return PortForwardings(savedRules as List<RuleDBModel>)
            }

            override fun newArray(size: Int) = Array<PortForwardings?>(size) { null }
        }
    }

    /**
     * Snippet package section holding SnippetPackageDBModel items; it is the last of the eight
     * variants.
     */
    data class SnippetPackages(override val items: List<SnippetPackageDBModel> = emptyList()) : SetupTeamVaultShareEntitiesSectionType<SnippetPackageDBModel>(items) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(items.size)
                items.forEach {
                    writeParcelable(it, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SnippetPackages> = SnippetPackagesParcelCreator()
        }

        class SnippetPackagesParcelCreator : Parcelable.Creator<SnippetPackages> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SnippetPackages {
                // Reading the count before any item keeps the parcel aligned with the layout
                // written in writeToParcel.
                val size = parcel.readInt()

                val savedSnippetPackages = ArrayList<SnippetPackageDBModel?>(size)
                for (i in 0 until size) {
                    savedSnippetPackages.add(parcel.readParcelable(SnippetPackages::class.java.classLoader))
                }

                // The cast turns the nullable-typed list into the declared
                // List<SnippetPackageDBModel> without copying it.
                return SnippetPackages(savedSnippetPackages as List<SnippetPackageDBModel>)
            }

            /**
             * Same null-filled array contract as the other creators.
             */
            override fun newArray(size: Int) = Array<SnippetPackages?>(size) { null }
        }
    }
}
