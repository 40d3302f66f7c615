package observer;

/**
 * Click on an item of the vault selector list that is not a vault (the upgrade row).
 */
public interface OnItemClickListener {
    void onClick();
}
