/*
 * Carries one notification as an immutable value: every field is final and set once by the
 * constructor, and the getters hand the values back as stored. Marking it read builds a new object
 * through asRead rather than changing this one, so NotificationsManager can rebuild its list from
 * the fetched items plus its own set of read ids. The nested Sender holds the id, name and email
 * of whoever sent it.
 */
package com.server.auditor.ssh.client.navigation;

/**
 * One of the account's notifications (an in-app message): its id, read mark, texts, time
 * (ISO 8601), the team member who sent it (key exchange requests), its action and link
 * ("termius-message://..." addresses).
 */
public final class NotificationItem {
    private final int id;
    private final boolean isRead;
    private final boolean isShown;
    private final boolean isHandled;
    private final String title;
    private final String createdAt;
    private final String message;
    private final String actionTitle;
    private final Sender sender;
    private final String action;
    private final String link;

    /**
     * Stores each argument as given, with no checks, so a null text, sender or link stays null.
     */
    public NotificationItem(int id, boolean isRead, boolean isShown, boolean isHandled, String title, String createdAt,
                            String message, String actionTitle, Sender sender, String action, String link) {
        this.id = id;
        this.isRead = isRead;
        this.isShown = isShown;
        this.isHandled = isHandled;
        this.title = title;
        this.createdAt = createdAt;
        this.message = message;
        this.actionTitle = actionTitle;
        this.sender = sender;
        this.action = action;
        this.link = link;
    }

    /** The same notification, marked read. */
    public NotificationItem asRead() {
        // Copies every other field unchanged and sets only the read flag, so calling it on an item
        // that is already read gives an equal copy.
        return new NotificationItem(id, true, isShown, isHandled, title, createdAt, message, actionTitle, sender, action, link);
    }

    /**
     * NotificationsManager looks this id up in its read set to decide whether to show the item as
     * read.
     */
    public int getId() {
        return id;
    }

    public boolean isRead() {
        return isRead;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public Sender getSender() {
        return sender;
    }

    public String getAction() {
        return action;
    }

    public String getLink() {
        return link;
    }

    /** The team member a key exchange request comes from. */
    public static final class Sender {
        private final int id;
        private final String name;
        private final String email;

        public Sender(int id, String name, String email) {
            this.id = id;
            this.name = name;
            this.email = email;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }
}
