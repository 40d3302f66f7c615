/*
 * Collects typed references to every panel of the config editor layout: general editors (alias,
 * hostname, parent group, tags, vault selector), then an SSH section and a Telnet section, each
 * with its own head layout, show/hide checkbox and expandable container. inflate builds the tree
 * from config_editor_base_fragment and passes its top view to bind. bind looks up each child by id
 * in a fixed order and either builds the binding or throws, naming the first id not found.
 * Instances are immutable: every field is final, and only bind can call the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.editors.AgentForwardingEditorLayout;
import com.server.auditor.ssh.client.widget.editors.BackspaceTypeEditorLayout;
import com.server.auditor.ssh.client.widget.editors.CharsetEditorLayout;
import com.server.auditor.ssh.client.widget.editors.ColorSchemeEditorLayout;
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout;
import com.server.auditor.ssh.client.widget.editors.EnvironmentVariablesEditorLayout;
import com.server.auditor.ssh.client.widget.editors.HostAliasEditorLayout;
import com.server.auditor.ssh.client.widget.editors.HostChainEditorLayout;
import com.server.auditor.ssh.client.widget.editors.HostnameEditorLayout;
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout;
import com.server.auditor.ssh.client.widget.editors.MoshEditorLayout;
import com.server.auditor.ssh.client.widget.editors.ParentGroupEditorLayout;
import com.server.auditor.ssh.client.widget.editors.ProxyEditorLayout;
import com.server.auditor.ssh.client.widget.editors.SnippetEditorLayout;
import com.server.auditor.ssh.client.widget.editors.TagsEditorLayout;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

public final class ConfigEditorBaseFragmentBinding {
  /**
   * This is the root of the tree, and the same object as the public scrollView field, because bind
   * casts the root itself for both.
   */
  private final ScrollView rootView;

  public final AgentForwardingEditorLayout agentForwardingEditorLayout;

  public final HostAliasEditorLayout aliasEditorLayout;

  public final BackspaceTypeEditorLayout backspaceTypeEditorLayout;

  /**
   * This field is not looked up by id. bind fills it by casting the root, so it always equals
   * getRoot().
   */
  public final ScrollView scrollView;

  public final LinearLayout configEditorContainer;

  public final ConstraintLayout contentFrame;

  public final ConstraintLayout expandableSsh;

  public final ConstraintLayout expandableTelnet;

  public final LinearLayout generalLayout;

  public final HostnameEditorLayout hostnameEditorLayout;

  public final MoshEditorLayout moshEditorLayout;

  public final ParentGroupEditorLayout parentGroupItemLayout;

  /**
   * This class attaches no listeners to either checkbox, so any show or hide behaviour has to be
   * wired by whoever holds the binding.
   */
  public final CheckBox showHideSsh;

  public final CheckBox showHideTelnet;

  public final HostChainEditorLayout sshChainingHostsEditorLayout;

  /**
   * The SSH and Telnet sections reuse the same editor classes (charset, port, color scheme,
   * identity), so only the ssh and telnet prefixes and their distinct ids tell each pair apart.
   * Swapping two such ids in bind would still compile and would silently cross the sections.
   */
  public final CharsetEditorLayout sshCharsetEditorLayout;

  public final ConfigPortEditorLayout sshConfigPortEditorLayout;

  public final EnvironmentVariablesEditorLayout sshEnvironmentVariables;

  public final ColorSchemeEditorLayout sshFontEditorLayout;

  public final LinearLayout sshHeadLayout;

  public final IdentityEditorLayout sshIdentityEditorLayout;

  public final LinearLayout sshLayout;

  public final AppCompatTextView sshMoshTitle;

  public final ProxyEditorLayout sshProxyEditorLayout;

  public final SnippetEditorLayout sshSnippetEditorLayout;

  public final TagsEditorLayout tagEditorLayout;

  public final CharsetEditorLayout telnetCharsetEditorLayout;

  public final ConfigPortEditorLayout telnetConfigPortEditorLayout;

  public final ColorSchemeEditorLayout telnetFontEditorLayout;

  public final LinearLayout telnetHeadLayout;

  public final IdentityEditorLayout telnetIdentityEditorLayout;

  public final LinearLayout telnetLayout;

  public final AppCompatTextView telnetTitle;

  /**
   * VaultSelectorView is the only widget here from the vaultselector package. Like every other
   * field, it is non-null once bind returns.
   */
  public final VaultSelectorView vaultSelector;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every argument
   * is non-null. The parameter order must match the argument order in bind's return, because
   * several neighbouring parameters share a type and a mix-up would still compile.
   */
  private ConfigEditorBaseFragmentBinding(ScrollView rootView,
      AgentForwardingEditorLayout agentForwardingEditorLayout,
      HostAliasEditorLayout aliasEditorLayout,
      BackspaceTypeEditorLayout backspaceTypeEditorLayout, ScrollView scrollView,
      LinearLayout configEditorContainer, ConstraintLayout contentFrame,
      ConstraintLayout expandableSsh, ConstraintLayout expandableTelnet,
      LinearLayout generalLayout, HostnameEditorLayout hostnameEditorLayout,
      MoshEditorLayout moshEditorLayout, ParentGroupEditorLayout parentGroupItemLayout,
      CheckBox showHideSsh, CheckBox showHideTelnet,
      HostChainEditorLayout sshChainingHostsEditorLayout,
      CharsetEditorLayout sshCharsetEditorLayout,
      ConfigPortEditorLayout sshConfigPortEditorLayout,
      EnvironmentVariablesEditorLayout sshEnvironmentVariables,
      ColorSchemeEditorLayout sshFontEditorLayout, LinearLayout sshHeadLayout,
      IdentityEditorLayout sshIdentityEditorLayout, LinearLayout sshLayout,
      AppCompatTextView sshMoshTitle, ProxyEditorLayout sshProxyEditorLayout,
      SnippetEditorLayout sshSnippetEditorLayout, TagsEditorLayout tagEditorLayout,
      CharsetEditorLayout telnetCharsetEditorLayout,
      ConfigPortEditorLayout telnetConfigPortEditorLayout,
      ColorSchemeEditorLayout telnetFontEditorLayout, LinearLayout telnetHeadLayout,
      IdentityEditorLayout telnetIdentityEditorLayout, LinearLayout telnetLayout,
      AppCompatTextView telnetTitle, VaultSelectorView vaultSelector) {
    this.rootView = rootView;
    this.agentForwardingEditorLayout = agentForwardingEditorLayout;
    this.aliasEditorLayout = aliasEditorLayout;
    this.backspaceTypeEditorLayout = backspaceTypeEditorLayout;
    this.scrollView = scrollView;
    this.configEditorContainer = configEditorContainer;
    this.contentFrame = contentFrame;
    this.expandableSsh = expandableSsh;
    this.expandableTelnet = expandableTelnet;
    this.generalLayout = generalLayout;
    this.hostnameEditorLayout = hostnameEditorLayout;
    this.moshEditorLayout = moshEditorLayout;
    this.parentGroupItemLayout = parentGroupItemLayout;
    this.showHideSsh = showHideSsh;
    this.showHideTelnet = showHideTelnet;
    this.sshChainingHostsEditorLayout = sshChainingHostsEditorLayout;
    this.sshCharsetEditorLayout = sshCharsetEditorLayout;
    this.sshConfigPortEditorLayout = sshConfigPortEditorLayout;
    this.sshEnvironmentVariables = sshEnvironmentVariables;
    this.sshFontEditorLayout = sshFontEditorLayout;
    this.sshHeadLayout = sshHeadLayout;
    this.sshIdentityEditorLayout = sshIdentityEditorLayout;
    this.sshLayout = sshLayout;
    this.sshMoshTitle = sshMoshTitle;
    this.sshProxyEditorLayout = sshProxyEditorLayout;
    this.sshSnippetEditorLayout = sshSnippetEditorLayout;
    this.tagEditorLayout = tagEditorLayout;
    this.telnetCharsetEditorLayout = telnetCharsetEditorLayout;
    this.telnetConfigPortEditorLayout = telnetConfigPortEditorLayout;
    this.telnetFontEditorLayout = telnetFontEditorLayout;
    this.telnetHeadLayout = telnetHeadLayout;
    this.telnetIdentityEditorLayout = telnetIdentityEditorLayout;
    this.telnetLayout = telnetLayout;
    this.telnetTitle = telnetTitle;
    this.vaultSelector = vaultSelector;
  }

  /**
   * Returns the top view of the bound tree. This is the object to add to a hierarchy when inflate
   * was called with attachToParent false.
   */
  public ScrollView getRoot() {
    return rootView;
  }

  public static ConfigEditorBaseFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own ScrollView, where true would make the
    // inflater return parent. parent still supplies layout params, and bind receives the right
    // view either way.
    View root = inflater.inflate(R.layout.config_editor_base_fragment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup follows the same pattern: record the id, search under rootView, and break on null.
   * A view that is present but has a different class than its local variable fails with
   * ClassCastException at the assignment, not with the missing-view error below.
   */
  public static ConfigEditorBaseFragmentBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Leaving this block by break skips the return, so control reaches the error lines only with
    // id set to the lookup that failed.
    missingId: {
      // The first three lookups happen before the root cast, so if one of them is missing, the
      // NullPointerException is thrown even when the root is not a ScrollView.
      id = R.id.agent_forwarding_editor_layout;
      AgentForwardingEditorLayout agentForwardingEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentForwardingEditorLayout == null) {
        break missingId;
      }

      id = R.id.alias_editor_layout;
      HostAliasEditorLayout aliasEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliasEditorLayout == null) {
        break missingId;
      }

      id = R.id.backspace_type_editor_layout;
      BackspaceTypeEditorLayout backspaceTypeEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (backspaceTypeEditorLayout == null) {
        break missingId;
      }

      // The root is cast here, mid-sequence, rather than looked up. A root that is not a
      // ScrollView throws ClassCastException at this point, after the three lookups above have
      // passed and before any lookup below is tried.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.config_editor_container;
      LinearLayout configEditorContainer = ViewBindings.findChildViewById(rootView, id);
      if (configEditorContainer == null) {
        break missingId;
      }

      id = R.id.content_frame;
      ConstraintLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The expandable containers are looked up separately from the ssh_layout and telnet_layout
      // found later. All of them must exist, because bind never checks or sets visibility.
      id = R.id.expandable_ssh;
      ConstraintLayout expandableSsh = ViewBindings.findChildViewById(rootView, id);
      if (expandableSsh == null) {
        break missingId;
      }

      id = R.id.expandable_telnet;
      ConstraintLayout expandableTelnet = ViewBindings.findChildViewById(rootView, id);
      if (expandableTelnet == null) {
        break missingId;
      }

      id = R.id.general_layout;
      LinearLayout generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }

      id = R.id.hostname_editor_layout;
      HostnameEditorLayout hostnameEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostnameEditorLayout == null) {
        break missingId;
      }

      id = R.id.mosh_editor_layout;
      MoshEditorLayout moshEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (moshEditorLayout == null) {
        break missingId;
      }

      id = R.id.parent_group_item_layout;
      ParentGroupEditorLayout parentGroupItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentGroupItemLayout == null) {
        break missingId;
      }

      // show_hide_ssh and show_hide_telnet must both be present. A tree holding only one protocol
      // section fails here instead of binding partially.
      id = R.id.show_hide_ssh;
      CheckBox showHideSsh = ViewBindings.findChildViewById(rootView, id);
      if (showHideSsh == null) {
        break missingId;
      }

      id = R.id.show_hide_telnet;
      CheckBox showHideTelnet = ViewBindings.findChildViewById(rootView, id);
      if (showHideTelnet == null) {
        break missingId;
      }

      id = R.id.ssh_chaining_hosts_editor_layout;
      HostChainEditorLayout sshChainingHostsEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshChainingHostsEditorLayout == null) {
        break missingId;
      }

      id = R.id.ssh_charset_editor_layout;
      CharsetEditorLayout sshCharsetEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshCharsetEditorLayout == null) {
        break missingId;
      }

      id = R.id.ssh_config_port_editor_layout;
      ConfigPortEditorLayout sshConfigPortEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshConfigPortEditorLayout == null) {
        break missingId;
      }

      id = R.id.ssh_environment_variables;
      EnvironmentVariablesEditorLayout sshEnvironmentVariables = ViewBindings.findChildViewById(rootView, id);
      if (sshEnvironmentVariables == null) {
        break missingId;
      }

      // ssh_font_editor_layout is typed as a color scheme editor. The local type must match the
      // class in the layout and the id must match the resource, so changing either means changing
      // both.
      id = R.id.ssh_font_editor_layout;
      ColorSchemeEditorLayout sshFontEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshFontEditorLayout == null) {
        break missingId;
      }

      id = R.id.ssh_head_layout;
      LinearLayout sshHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshHeadLayout == null) {
        break missingId;
      }

      id = R.id.ssh_identity_editor_layout;
      IdentityEditorLayout sshIdentityEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshIdentityEditorLayout == null) {
        break missingId;
      }

      id = R.id.ssh_layout;
      LinearLayout sshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshLayout == null) {
        break missingId;
      }

      id = R.id.ssh_mosh_title;
      AppCompatTextView sshMoshTitle = ViewBindings.findChildViewById(rootView, id);
      if (sshMoshTitle == null) {
        break missingId;
      }

      id = R.id.ssh_proxy_editor_layout;
      ProxyEditorLayout sshProxyEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshProxyEditorLayout == null) {
        break missingId;
      }

      id = R.id.ssh_snippet_editor_layout;
      SnippetEditorLayout sshSnippetEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sshSnippetEditorLayout == null) {
        break missingId;
      }

      id = R.id.tag_editor_layout;
      TagsEditorLayout tagEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagEditorLayout == null) {
        break missingId;
      }

      // The Telnet lookups start here and mirror the SSH ones in type but not in count. The SSH
      // section also has chaining hosts, environment variables, proxy, snippet and mosh title
      // views with no Telnet counterpart.
      id = R.id.telnet_charset_editor_layout;
      CharsetEditorLayout telnetCharsetEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (telnetCharsetEditorLayout == null) {
        break missingId;
      }

      id = R.id.telnet_config_port_editor_layout;
      ConfigPortEditorLayout telnetConfigPortEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (telnetConfigPortEditorLayout == null) {
        break missingId;
      }

      id = R.id.telnet_font_editor_layout;
      ColorSchemeEditorLayout telnetFontEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (telnetFontEditorLayout == null) {
        break missingId;
      }

      id = R.id.telnet_head_layout;
      LinearLayout telnetHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (telnetHeadLayout == null) {
        break missingId;
      }

      id = R.id.telnet_identity_editor_layout;
      IdentityEditorLayout telnetIdentityEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (telnetIdentityEditorLayout == null) {
        break missingId;
      }

      id = R.id.telnet_layout;
      LinearLayout telnetLayout = ViewBindings.findChildViewById(rootView, id);
      if (telnetLayout == null) {
        break missingId;
      }

      id = R.id.telnet_title;
      AppCompatTextView telnetTitle = ViewBindings.findChildViewById(rootView, id);
      if (telnetTitle == null) {
        break missingId;
      }

      // vault_selector is the last check; once it is found, every required view exists and the
      // binding is built.
      id = R.id.vault_selector;
      VaultSelectorView vaultSelector = ViewBindings.findChildViewById(rootView, id);
      if (vaultSelector == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. This cannot fail, because the same cast
      // already succeeded when scrollView was assigned.
      return new ConfigEditorBaseFragmentBinding((ScrollView) rootView,
          agentForwardingEditorLayout, aliasEditorLayout, backspaceTypeEditorLayout, scrollView,
          configEditorContainer, contentFrame, expandableSsh, expandableTelnet, generalLayout,
          hostnameEditorLayout, moshEditorLayout, parentGroupItemLayout, showHideSsh,
          showHideTelnet, sshChainingHostsEditorLayout, sshCharsetEditorLayout,
          sshConfigPortEditorLayout, sshEnvironmentVariables, sshFontEditorLayout, sshHeadLayout,
          sshIdentityEditorLayout, sshLayout, sshMoshTitle, sshProxyEditorLayout,
          sshSnippetEditorLayout, tagEditorLayout, telnetCharsetEditorLayout,
          telnetConfigPortEditorLayout, telnetFontEditorLayout, telnetHeadLayout,
          telnetIdentityEditorLayout, telnetLayout, telnetTitle, vaultSelector);
    }
    // For example, if tag_editor_layout is absent but all earlier views exist, id still holds
    // R.id.tag_editor_layout here, and the message ends with that resource's name,
    // id/tag_editor_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
