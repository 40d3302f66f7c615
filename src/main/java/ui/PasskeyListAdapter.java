/*
 * Shows a list of passkey rows and header rows. setPasskeys replaces the contents, getItemViewType
 * maps PasskeyItem to 0 and HeaderItem to 1, and onCreateViewHolder inflates the matching layout.
 * While binding, a passkey row receives the adapter's enabled flag, its SshIdAuthData, and a
 * background state (unique, first, middle or last) derived from where the first header sits.
 * toggleKeyPairStatus flips a row between SKIPPED and READY_TO_USE in place and redraws it.
 * setPasskeys sends no notification, so callers must notify afterwards.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.SshAuthKeyPair;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.viewholder.BaseItemViewHolder;
import com.server.auditor.ssh.client.fragments.viewholder.SshIdConnectionPasskeyViewHolder;
import com.server.auditor.ssh.client.sshid.KeyPairStatus;
import com.server.auditor.ssh.client.sshid.SshIdAuthData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.binding.ConnectionFlowItemBinding;
import app.ui.binding.MelsaLiaRetryKeyHeaderBinding;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import keytype.SshKeyType;

public final class PasskeyListAdapter extends RecyclerView.Adapter {
    public static final PasskeyListAdapter.Companion Companion = new PasskeyListAdapter.Companion(null);
    public static final int SPAN_COUNT;
    private final HostsAndGroupsListener listener;
    /**
     * Holds PasskeyListItem elements only, since getItemViewType, getItemId and bindItem cast
     * every element; the SshIdAuthData objects inside are mutated by toggleKeyPairStatus.
     */
    private final ArrayList passkeys;
    private boolean enabled;

    static {
        SPAN_COUNT = 8;
    }

    public PasskeyListAdapter(HostsAndGroupsListener listener) {
        this.listener = listener;
        passkeys = new ArrayList<>();
        enabled = true;
        // Stable ids are switched on here, so every row must keep a distinct id from getItemId(); two
        // equal items give the same hash and the same id.
        setHasStableIds(true);
    }

    /**
     * Only the first HeaderItem is located, and the checks run in the order unique, last, first,
     * so a row matching several rules takes the earliest. Example [P, H, P, P, P]: the header is
     * at 1 and the last index is 4, so position 0 is UNIQUE, 2 is FIRST, 3 is MIDDLE and 4 is
     * LAST. With no header, [P, P, P] uses -1 and gives FIRST, MIDDLE, LAST.
     */
    private final SshIdConnectionPasskeyViewHolder.ItemBackgroundState getItemBackgroundState(int position) {
        // Position of the header item, -1 when the list has none
        Iterator iterator = passkeys.iterator();
        int passkeyHeaderPosition = 0;
        while (true) {
            if (!iterator.hasNext()) {
                passkeyHeaderPosition = -1;
                break;
            }
            if ((PasskeyListItem) iterator.next() instanceof PasskeyListItem.HeaderItem) {
                break;
            }
            passkeyHeaderPosition++;
        }
        if (isUnique(position, passkeyHeaderPosition)) {
            return SshIdConnectionPasskeyViewHolder.ItemBackgroundState.UNIQUE;
        }
        if (isLast(position, passkeyHeaderPosition)) {
            return SshIdConnectionPasskeyViewHolder.ItemBackgroundState.LAST;
        }
        if (isFirst(position, passkeyHeaderPosition)) {
            return SshIdConnectionPasskeyViewHolder.ItemBackgroundState.FIRST;
        }
        return SshIdConnectionPasskeyViewHolder.ItemBackgroundState.MIDDLE;
    }

    /**
     * First means directly after the header while not being the final row, or row 0 with at least
     * two rows before the header. Example: in [P, P, H, P] the header is at 2, so position 0 is
     * FIRST.
     */
    private final boolean isFirst(int position, int passkeyHeaderPosition) {
        return position == passkeyHeaderPosition + 1 && position != CollectionsKt.getLastIndex(passkeys)
                || position == 0 && passkeyHeaderPosition > 1;
    }

    /**
     * True for the row just before the header or for the final row; the size check passes for any
     * header index inside the list and for -1. Example: in [P, P, H, P] position 1 is LAST.
     */
    private final boolean isLast(int position, int passkeyHeaderPosition) {
        return (position == passkeyHeaderPosition - 1 || position == CollectionsKt.getLastIndex(passkeys))
                && passkeys.size() - passkeyHeaderPosition > 0;
    }

    /**
     * A row is unique when it is alone in its group: row 0 with the header right after it, or the
     * final row with the header right before it. Example: in [P, H, P] both positions 0 and 2 are
     * UNIQUE.
     */
    private final boolean isUnique(int position, int passkeyHeaderPosition) {
        return position == 0 && passkeyHeaderPosition == 1
                || position == CollectionsKt.getLastIndex(passkeys) && passkeyHeaderPosition == CollectionsKt.getLastIndex(passkeys) - 1;
    }

    /**
     * Headers are filtered out first, so a list that is empty or holds only headers returns false;
     * the first READY_TO_USE passkey ends the scan with true.
     */
    public final boolean hasReadyToUsePasskey() {
        Iterable items = this.passkeys;
        ArrayList passkeyItems = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof PasskeyListItem.PasskeyItem) {
                passkeyItems.add(item);
            }
        }
        if (passkeyItems.isEmpty()) {
            return false;
        }
        Iterator iterator = passkeyItems.iterator();
        while (iterator.hasNext()) {
            if (((PasskeyListItem.PasskeyItem) iterator.next()).getPasskeyData().getKeyPairStatus()
                    == KeyPairStatus.READY_TO_USE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only passkey rows with a FIRST or MIDDLE background qualify, so UNIQUE and LAST rows and
     * every header return false; each getItemBackgroundState call rescans the list for the header.
     */
    public final boolean isSelectable(int position) {
        return (getItemBackgroundState(position) == SshIdConnectionPasskeyViewHolder.ItemBackgroundState.FIRST
                || getItemBackgroundState(position) == SshIdConnectionPasskeyViewHolder.ItemBackgroundState.MIDDLE)
                && passkeys.get(position) instanceof PasskeyListItem.PasskeyItem;
    }

    /**
     * Only PasskeyViewHolder holders are touched, so header rows are never bound. The enabled flag
     * is set before bind$default, whose mask 4 marks only the third argument as defaulted, so
     * isSelected really is passed as false. The background state is applied after the data bind,
     * and only for passkey items.
     */
    public void bindItem(BaseItemViewHolder holder, int position) {
        if (holder instanceof PasskeyViewHolder) {
            PasskeyViewHolder passkeyHolder = (PasskeyViewHolder) holder;
            passkeyHolder.setPasskeyEnabled(enabled);
            PasskeyListItem item = (PasskeyListItem) passkeys.get(position);
            if (item instanceof PasskeyListItem.PasskeyItem) {
                BaseItemViewHolder.bind$default(holder, ((PasskeyListItem.PasskeyItem) item).getPasskeyData(), false,
                        false, 4, null);
                passkeyHolder.setBackgroundState(getItemBackgroundState(position));
            }
        }
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 is a passkey row and 1 is the header, matching getItemViewType(); any other value throws.
        if (viewType != 0) {
            if (viewType != 1) {
                throw new IllegalArgumentException("Unknown view type");
            }
            MelsaLiaRetryKeyHeaderBinding headerBinding = MelsaLiaRetryKeyHeaderBinding.inflate(inflater, parent, false);
            return new HeaderViewHolder(headerBinding, listener);
        }
        ConnectionFlowItemBinding itemBinding = ConnectionFlowItemBinding.inflate(inflater, parent, false);
        return new PasskeyViewHolder(itemBinding, listener);
    }

    public final void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    /**
     * Positions at or past the end and header rows are ignored. SKIPPED becomes READY_TO_USE and
     * READY_TO_USE becomes SKIPPED; any other status stays as it is, yet the row is still redrawn.
     * The change is made on the SshIdAuthData itself, so anything else holding that object sees
     * it.
     */
    public final void toggleKeyPairStatus(int position) {
        if (position < passkeys.size()) {
            PasskeyListItem item = (PasskeyListItem) passkeys.get(position);
            if (item instanceof PasskeyListItem.PasskeyItem) {
                PasskeyListItem.PasskeyItem passkeyItem = (PasskeyListItem.PasskeyItem) item;
                KeyPairStatus keyPairStatus = passkeyItem.getPasskeyData().getKeyPairStatus();
                KeyPairStatus skipped = KeyPairStatus.SKIPPED;
                if (keyPairStatus == skipped) {
                    passkeyItem.getPasskeyData().setKeyPairStatus(KeyPairStatus.READY_TO_USE);
                } else if (passkeyItem.getPasskeyData().getKeyPairStatus() == KeyPairStatus.READY_TO_USE) {
                    passkeyItem.getPasskeyData().setKeyPairStatus(skipped);
                }
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Clears and then copies the given elements, so later edits to the caller's list do not reach
     * the adapter.
     */
    public final void setPasskeys(List passkeys) {
        this.passkeys.clear();
        this.passkeys.addAll(passkeys);
    }

    @Override
    public int getItemCount() {
        return passkeys.size();
    }

    @Override
    public long getItemId(int position) {
        int hashCode;
        try {
            // Uses the item's hashCode widened to long, and returns -1 for a position outside the
            // list; every header shares one fixed hash and therefore one id.
            hashCode = ((PasskeyListItem) this.passkeys.get(position)).hashCode();
        } catch (IndexOutOfBoundsException ex) {
            return -1L;
        }
        return hashCode;
    }

    @Override
    public int getItemViewType(int position) {
        PasskeyListItem item = (PasskeyListItem) passkeys.get(position);
        if (item instanceof PasskeyListItem.PasskeyItem) {
            return 0;
        }
        // Any other PasskeyListItem subclass throws, as an exhaustive Kotlin when would.
        if (!(item instanceof PasskeyListItem.HeaderItem)) {
            throw new NoWhenBranchMatchedException();
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseItemViewHolder) holder, position);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Row for one SshIdAuthData; bindPasskey fills in the public key text, an algorithm title and
     * description and the hardware-key icon, then sets the status icon.
     */
    public static final class PasskeyViewHolder extends SshIdConnectionPasskeyViewHolder {
        private final ConnectionFlowItemBinding binding;
        private boolean enabled;

        public PasskeyViewHolder(ConnectionFlowItemBinding binding, HostsAndGroupsListener interactListener) {
            super(binding.getRoot(), interactListener);
            this.binding = binding;
            enabled = true;
        }

        private final Pair getAlgorithmInfo(SshAuthKeyPair sshKeyPair) {
            CharSequence privateKey = sshKeyPair.getPrivateKey();
            if (privateKey.length() == 0) {
                String publicKey = sshKeyPair.getPublicKey();
                if (StringsKt.endsWith$default(publicKey, "@openssh.com", false, 2, null)) {
                    binding.keyBioIcon.setImageResource(R.drawable.ic_hardware_key);
                }
                binding.keyBioIcon.setVisibility(View.VISIBLE);
                return new Pair(SshKeyType.DsaKeyType.Info.getValue(), "OpenSSH 8.4+, 2020");
            }
            String publicKey = sshKeyPair.getPublicKey();
            if (StringsKt.endsWith$default(publicKey, "@openssh.com", false, 2, null)) {
                binding.keyBioIcon.setImageResource(R.drawable.ic_hardware_key);
                binding.keyBioIcon.setVisibility(View.VISIBLE);
                return new Pair(SshKeyType.DsaKeyType.Info.getValue(), "OpenSSH 8.4+, 2020");
            }
            binding.keyBioIcon.setVisibility(View.GONE);
            return getAlgorithmInfoByType(sshKeyPair.getPublicKey());
        }

        private final Pair getAlgorithmInfoByType(String publicKey) {
            if (StringsKt.startsWith$default(publicKey, "ssh-rsa", false, 2, null)) {
                return new Pair(SshKeyType.EcdsaKeyType.Info.getValue(), "Legacy devices");
            }
            if (StringsKt.startsWith$default(publicKey, "ecdsa", false, 2, null)) {
                return new Pair(SshKeyType.EcdsaKey.Info.getValue(), "OpenSSH 5.7+, 2011");
            }
            if (StringsKt.startsWith$default(publicKey, "ssh-ed25519", false, 2, null)) {
                return new Pair(SshKeyType.Ed25519Key.Info.getValue(), "OpenSSH 6.5+, 2014");
            }
            return new Pair(SshKeyType.DsaKeyType.Info.getValue(), "OpenSSH 8.4+, 2020");
        }

        /**
         * READY_TO_USE shows the filled checker and SKIPPED the empty one, both hiding the failure
         * title; every other status shows the failure title and a warning icon.
         */
        private final void updateStatusIcon(KeyPairStatus status) {
            switch (status) {
                case READY_TO_USE:
                    binding.failedStateTitle.setVisibility(View.GONE);
                    binding.stateIcon.setImageResource(R.drawable.ic_checker_melsalia_passkey);
                    return;
                case SKIPPED:
                    binding.failedStateTitle.setVisibility(View.GONE);
                    binding.stateIcon.setImageResource(R.drawable.ic_checker_empty);
                    return;
                default:
                    binding.failedStateTitle.setVisibility(View.VISIBLE);
                    binding.stateIcon.setImageResource(R.drawable.ic_ssh_id_warning_circle);
                    return;
            }
        }

        /**
         * getAlgorithmInfo runs first because it also sets the hardware icon; the pair's first
         * element becomes the type title, its second the description, and the public key is shown
         * as given.
         */
        private final void bindKeyPair(SshAuthKeyPair sshKeyPair) {
            Pair algorithmInfo = getAlgorithmInfo(sshKeyPair);
            binding.keyValue.setText(sshKeyPair.getPublicKey());
            binding.keyTypeTitle.setText((CharSequence) algorithmInfo.getFirst());
            binding.keyTypeDescription.setText((CharSequence) algorithmInfo.getSecond());
        }

        @Override
        public void onBind(Object item, boolean isSelected) {
            bindPasskey((SshIdAuthData) item, isSelected);
        }

        public final void setPasskeyEnabled(boolean isEnabled) {
            this.enabled = isEnabled;
        }

        protected void bindPasskey(SshIdAuthData item, boolean isSelected) {
            bindKeyPair(item.getSshAuthKeyPair());
            updateStatusIcon(item.getKeyPairStatus());
        }
    }

    /**
     * Holds the header layout; bindHeader does nothing, so the header shows only what the inflated
     * layout contains.
     */
    public static final class HeaderViewHolder extends SshIdConnectionPasskeyViewHolder {
        private final MelsaLiaRetryKeyHeaderBinding binding;

        public HeaderViewHolder(MelsaLiaRetryKeyHeaderBinding binding, HostsAndGroupsListener interactListener) {
            super(binding.getRoot(), interactListener);
            this.binding = binding;
        }

        @Override
        public void onBind(Object item, boolean isSelected) {
            bindHeader((SshIdAuthData) item, isSelected);
        }

        protected void bindHeader(SshIdAuthData item, boolean isSelected) {
        }
    }

    /**
     * Row model with two kinds, the HeaderItem singleton and PasskeyItem wrapping one
     * SshIdAuthData; outside code can only reach the constructor overload that takes a
     * DefaultConstructorMarker.
     */
    public abstract static class PasskeyListItem {
        public PasskeyListItem(DefaultConstructorMarker marker) {
            this();
        }

        private PasskeyListItem() {}

        public static final class HeaderItem extends PasskeyListItem {
            public static final PasskeyListItem.HeaderItem INSTANCE = new PasskeyListItem.HeaderItem();

            private HeaderItem() {
                super(null);
            }

            /**
             * Every HeaderItem equals every other and hashCode returns one constant, so all header
             * rows share one stable id.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof PasskeyListItem.HeaderItem)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return 639231618;
            }

            @Override
            public String toString() {
                return "HeaderItem";
            }
        }

        public static final class PasskeyItem extends PasskeyListItem {
            private final SshIdAuthData passkeyData;

            public PasskeyItem(SshIdAuthData passkeyData) {
                super(null);
                this.passkeyData = passkeyData;
            }

            public final SshIdAuthData getPasskeyData() {
                return passkeyData;
            }

            /**
             * Two PasskeyItem values are equal when their SshIdAuthData are equal (areEqual also
             * accepts two nulls), and hashCode delegates to the same data, so equals and hashCode
             * agree.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof PasskeyListItem.PasskeyItem)) {
                    return false;
                }
                PasskeyListItem.PasskeyItem passkeyItem = (PasskeyListItem.PasskeyItem) other;
                if (!Intrinsics.areEqual(passkeyData, passkeyItem.passkeyData)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return passkeyData.hashCode();
            }

            @Override
            public String toString() {
                return "PasskeyItem(passkeyData=" + passkeyData + ")";
            }
        }
    }
}
