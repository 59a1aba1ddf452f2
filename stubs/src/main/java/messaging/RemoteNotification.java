package messaging;

/** Stand-in for FCM's RemoteMessage.Notification (see RemoteMessage): a notification block's title and body. */
public final class RemoteNotification {
    public final String title;
    public final String body;

    public RemoteNotification(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
