// Stand-in for protobuf-lite's message builder: it starts from a default instance.
package unnamed;

public final class MessageLiteBuilder {
    public final GeneratedMessageLite defaultInstance;

    public MessageLiteBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
