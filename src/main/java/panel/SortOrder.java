package panel;

/**
 * The sort modes of SidebarPanelHeader's chips, in chip order (SortClickListener indexes them).
 */
public enum SortOrder {
    DEFAULT,
    AZ,
    ZA,
    RATING
}
