/*
 * Defines the two kinds of subscription a grace-period screen can be opened for, as parcelable
 * singletons that can travel in an Intent extra. Each kind writes one placeholder int when
 * parceled. Its creator reads that int back and returns the shared instance, so a round trip
 * through a Parcel keeps object identity and callers can compare with ==.
 */
package com.server.auditor.ssh.client.ui.graceperiod.data;

import android.os.Parcel;
import android.os.Parcelable;

public interface GracePeriodSubscription extends Parcelable {
    
    public static final class Team implements GracePeriodSubscription {
        
        /**
         * The constructor is private, so every Team value, including one rebuilt from a parcel, is
         * this one object.
         */
        public static final Team INSTANCE = new Team();
        public static final android.os.Parcelable.Creator<Team> CREATOR = new TeamCreator();
        public static final int $stable = 8;

        private Team() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes a single marker int so the creator has exactly one int to consume;
            // createFromParcel reads it and ignores its value.
            dest.writeInt(1);
        }

        public static final class TeamCreator implements android.os.Parcelable.Creator {
            @Override
            public final Team createFromParcel(Parcel parcel) {
                parcel.readInt();
                return Team.INSTANCE;
            }

            @Override
            public final Team[] newArray(int size) {
                return new Team[size];
            }
        }
    }

    public static final class Personal implements GracePeriodSubscription {
        
        public static final Personal INSTANCE = new Personal();
        public static final android.os.Parcelable.Creator<Personal> CREATOR = new PersonalCreator();
        public static final int $stable = 8;

        private Personal() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(1);
        }

        public static final class PersonalCreator implements android.os.Parcelable.Creator {
            @Override
            public final Personal createFromParcel(Parcel parcel) {
                // Consumes the marker int to keep the parcel position in step, then hands back the
                // shared instance instead of building a new one.
                parcel.readInt();
                return Personal.INSTANCE;
            }

            @Override
            public final Personal[] newArray(int size) {
                return new Personal[size];
            }
        }
    }
}
