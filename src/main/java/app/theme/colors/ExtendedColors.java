/*
 * Holds one fixed set of the theme's extended colour roles, each stored as a packed Compose colour
 * long, plus a list of gradient colours. The constructor copies every argument into a final field
 * and every method only returns a field, so the long roles never change once a set is built. Many
 * getters are aliases: screens read one role under their own names, so getText, getPrimaryText,
 * getOnSurface and getItemText all return textPrimary, and changing a role's value changes every
 * alias at once. Kotlin code reads the getters as properties and rebuilds a Color with
 * Color(value.toULong()), which keeps the packed bits unchanged.
 */
package app.theme.colors;

import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The theme's own colour roles beside Material's scheme, one set for the light and one for the dark
 * system setting (TermiusThemeKt builds both from ColorTokens; its fallback sets every role to
 * unspecified). Colours are packed longs, as Color values are in Java; the marker is the trailing
 * argument its callers pass.
 */
public final class ExtendedColors {
    /**
     * Role fields, one per constructor argument of the same name. Each long is the bit pattern a
     * Compose Color wraps, so an opaque sRGB colour such as 0xFF8A8F9E carries its ARGB in the
     * upper 32 bits, and the long is negative whenever alpha is 0xFF.
     */
    private final long background;
    private final long surface;
    private final long surfaceVariant;
    private final long backgroundAlt;
    private final long container;
    private final long accent;
    private final long selectedBackground;
    private final long selectedBorder;
    private final long textPrimary;
    private final long iconBackground;
    private final long containerVariant;
    private final long accentBackground;
    private final long screenBackground;
    private final long panelBackground;
    private final long panelContainer;
    private final long cardBackground;
    private final long pressedOverlay;
    private final long textSecondary;
    private final long selectedOverlay;
    private final long hoverOverlay;
    private final long iconTint;
    private final long divider;
    private final long inactiveIconTint;
    private final long border;
    private final long keyBackground;
    private final long accentContainer;
    private final long accentContainerStrong;
    private final long critical;
    private final long linkBackground;
    private final long linkBackgroundStrong;
    private final long success;
    private final long successBackground;
    private final long error;
    private final long errorBackground;
    private final long warning;
    private final long warningBackground;
    private final long onAccent;
    private final long onAccentInverse;
    private final long selection;
    private final long rippleColor;
    private final long criticalContent;
    private final long contentOnAccent;
    private final long toolbarBackground;
    private final long topBarBackground;
    private final long progressIndicator;
    private final long lightGray;
    private final long onLightGray;
    /**
     * The only role held as a list; in a generic List each Color is boxed as an object rather than
     * packed into a long like the other fields.
     */
    private final List<Color> gradient;
    private final long highlight;
    private final long promotion;
    private final long successStrong;
    private final long muted;
    private final long tabBackground;
    private final long tabContent;

    /**
     * All colour arguments are positional longs of one type, so swapping two neighbours still
     * compiles and only shows up as a wrong colour on screen; callers must keep the order of the
     * field list. The marker argument is neither stored nor read.
     */
    public ExtendedColors(
            long background, long surface, long surfaceVariant, long backgroundAlt, long container,
            long accent, long selectedBackground, long selectedBorder, long textPrimary, long iconBackground,
            long containerVariant, long accentBackground, long screenBackground, long panelBackground,
            long panelContainer, long cardBackground, long pressedOverlay, long textSecondary,
            long selectedOverlay, long hoverOverlay, long iconTint, long divider, long inactiveIconTint,
            long border, long keyBackground, long accentContainer, long accentContainerStrong, long critical,
            long linkBackground, long linkBackgroundStrong, long success, long successBackground, long error,
            long errorBackground, long warning, long warningBackground, long onAccent, long onAccentInverse,
            long selection, long rippleColor, long criticalContent, long contentOnAccent,
            long toolbarBackground, long topBarBackground, long progressIndicator, long lightGray,
            long onLightGray, List<Color> gradient, long highlight, long promotion, long successStrong,
            long muted, long tabBackground, long tabContent, DefaultConstructorMarker marker) {
        // Assignments follow the parameter order one to one, and none of them checks or converts a
        // value, so an unspecified colour passed in comes back out of the getters unchanged.
        this.background = background;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.backgroundAlt = backgroundAlt;
        this.container = container;
        this.accent = accent;
        this.selectedBackground = selectedBackground;
        this.selectedBorder = selectedBorder;
        this.textPrimary = textPrimary;
        this.iconBackground = iconBackground;
        this.containerVariant = containerVariant;
        this.accentBackground = accentBackground;
        this.screenBackground = screenBackground;
        this.panelBackground = panelBackground;
        this.panelContainer = panelContainer;
        this.cardBackground = cardBackground;
        this.pressedOverlay = pressedOverlay;
        this.textSecondary = textSecondary;
        this.selectedOverlay = selectedOverlay;
        this.hoverOverlay = hoverOverlay;
        this.iconTint = iconTint;
        this.divider = divider;
        this.inactiveIconTint = inactiveIconTint;
        this.border = border;
        this.keyBackground = keyBackground;
        this.accentContainer = accentContainer;
        this.accentContainerStrong = accentContainerStrong;
        this.critical = critical;
        this.linkBackground = linkBackground;
        this.linkBackgroundStrong = linkBackgroundStrong;
        this.success = success;
        this.successBackground = successBackground;
        this.error = error;
        this.errorBackground = errorBackground;
        this.warning = warning;
        this.warningBackground = warningBackground;
        this.onAccent = onAccent;
        this.onAccentInverse = onAccentInverse;
        this.selection = selection;
        this.rippleColor = rippleColor;
        this.criticalContent = criticalContent;
        this.contentOnAccent = contentOnAccent;
        this.toolbarBackground = toolbarBackground;
        this.topBarBackground = topBarBackground;
        this.progressIndicator = progressIndicator;
        this.lightGray = lightGray;
        this.onLightGray = onLightGray;
        this.gradient = gradient;
        this.highlight = highlight;
        this.promotion = promotion;
        this.successStrong = successStrong;
        this.muted = muted;
        this.tabBackground = tabBackground;
        this.tabContent = tabContent;
    }

    /**
     * Getters named after a role return that role's field directly; the alias getters further down
     * return the same fields under the names other screens expect.
     */
    public final long getBackground() {
        return background;
    }

    public final long getAccent() {
        return accent;
    }

    public final long getTextPrimary() {
        return textPrimary;
    }

    public final long getLightGray() {
        return lightGray;
    }

    public final long getOnLightGray() {
        return onLightGray;
    }

    public final long getTextSecondary() {
        return textSecondary;
    }

    public final long getDivider() {
        return divider;
    }

    public final long getIconTint() {
        return iconTint;
    }

    public final long getContainer() {
        return container;
    }

    public final long getError() {
        return error;
    }

    public final long getProgressIndicator() {
        return progressIndicator;
    }

    public final long getSurface() {
        return surface;
    }

    public final long getBorder() {
        return border;
    }

    public final long getIconBackground() {
        return iconBackground;
    }

    public final long getCardBackground() {
        return cardBackground;
    }

    public final long getInactiveIconTint() {
        return inactiveIconTint;
    }

    /**
     * The content colour is the primary text colour, so it always matches getTextPrimary.
     */
    public final long getContentColor() {
        return textPrimary;
    }

    /**
     * The button background is the container role, the same value as getContainer,
     * getContainerColor and getControlBackground.
     */
    public final long getButtonBackground() {
        return container;
    }

    public final long getBorderColor() {
        return border;
    }

    /**
     * Menus, popups and tooltips all return panelBackground, so the panel colour decides all three
     * along with getPanelBackground.
     */
    public final long getMenuBackground() {
        return panelBackground;
    }

    /** The background of popup menus, as of the other menus. */
    public final long getPopupBackground() {
        return panelBackground;
    }

    /**
     * Tab foreground and getTabContent return the same tabContent field.
     */
    public final long getTabForeground() {
        return tabContent;
    }

    /**
     * Tab icons reuse iconBackground rather than a role of their own.
     */
    public final long getTabIconBackground() {
        return iconBackground;
    }

    public final long getBackgroundAlt() {
        return backgroundAlt;
    }

    /**
     * Description text, secondary content, secondary text and secondary foreground all return
     * textSecondary, so one change to that role moves all of them.
     */
    public final long getDescriptionText() {
        return textSecondary;
    }

    public final long getContainerColor() {
        return container;
    }

    public final long getSecondaryContentColor() {
        return textSecondary;
    }

    public final long getText() {
        return textPrimary;
    }

    public final long getIcon() {
        return iconTint;
    }

    public final long getKeyBackground() {
        return keyBackground;
    }

    public final long getSelectedBackground() {
        return selectedBackground;
    }

    public final long getHighlight() {
        return highlight;
    }

    public final long getTabBackground() {
        return tabBackground;
    }

    public final long getTabContent() {
        return tabContent;
    }

    public final long getSelection() {
        return selection;
    }

    public final long getPanelBackground() {
        return panelBackground;
    }

    public final long getCritical() {
        return critical;
    }

    // Colour names the session logs screens read, on the palette's own fields.
    public final long getActiveIconBackground() {
        return accentBackground;
    }

    /**
     * The only getter here that reads surfaceVariant.
     */
    public final long getLinearlySurface() {
        return surfaceVariant;
    }

    /**
     * Disabled text uses the muted role; no other getter here reads muted.
     */
    public final long getTextDisabled() {
        return muted;
    }

    public final long getTooltipBackground() {
        return panelBackground;
    }

    // The screen and footer backgrounds the snippet run screen reads.
    public final long getScreenBackground() {
        return screenBackground;
    }

    /**
     * The footer reuses backgroundAlt, so footer and alternate background always match.
     */
    public final long getFooterBackground() {
        return backgroundAlt;
    }

    // Colour names the connections screen's cells read.
    public final long getPrimaryText() {
        return textPrimary;
    }

    public final long getSecondaryText() {
        return textSecondary;
    }

    /**
     * Control background is container again, like getContainer, getButtonBackground and
     * getContainerColor.
     */
    public final long getControlBackground() {
        return container;
    }

    /** The background of the credentials picker's action rows while they are enabled. */
    public final long getSelectedSurface() {
        return selectedBackground;
    }

    /** The background of a credentials picker's row that is not the picked one. */
    public final long getUnselectedBackground() {
        return cardBackground;
    }

    // Colour names the session logs' promotion cards read.
    public final long getPromotionBackground() {
        // The only getter here that reads the promotion role.
        return promotion;
    }

    public final long getSurfaceColor() {
        return surface;
    }

    /** The icon of an item in the credentials picker's add menus. */
    public final long getIconColor() {
        return iconTint;
    }

    /** The title of an item in the credentials picker's add menus. */
    public final long getTextColor() {
        return textPrimary;
    }

    // Colour names the logs storage screen's vault rows and their dropdown read.
    public final long getAccentColor() {
        return accent;
    }

    public final long getSecondaryForeground() {
        return textSecondary;
    }

    // The bell badge's colours on the tab bar: a critical notice in the critical colour, another in the warning one.
    public final long getCriticalColor() {
        // Returns the same critical field as getCritical, so the badge's critical colour follows
        // every other critical state.
        return critical;
    }

    /**
     * The medium colour is the warning role; warning has no getter under its own name here.
     */
    public final long getMediumColor() {
        return warning;
    }

    /** The lines between a connection tab menu's entries. */
    public final long getDividerColor() {
        return divider;
    }

    public final long getRippleColor() {
        return rippleColor;
    }

    /** Text and icons on the surface (the SFTP toolbar's). */
    public final long getOnSurface() {
        return textPrimary;
    }

    /**
     * Button foreground and primary icon both return iconTint, the same value getIcon and
     * getIconColor return.
     */
    public final long getButtonForeground() {
        return iconTint;
    }

    public final long getIconPrimary() {
        return iconTint;
    }

    /** The upload sheet's directory error text. */
    public final long getErrorText() {
        return error;
    }

    // The top bars of the terminal's history and snippets dialogs.
    public final long getToolbarBackground() {
        return toolbarBackground;
    }

    public final long getTopBarBackground() {
        return topBarBackground;
    }

    // The rows of the terminal's history dialog.
    public final long getItemBackground() {
        // History rows take their background from cardBackground, the same field as
        // getCardBackground and getUnselectedBackground, so changing the card colour also changes
        // these rows.
        return cardBackground;
    }

    public final long getItemText() {
        return textPrimary;
    }
}
