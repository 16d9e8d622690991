/*
 * Attachment subclass collected in AttachmentGroup, identified by attachmentId alone.
 */
package app.attachment.model;

public class MediaAttachment extends Attachment{

    public MediaAttachment() {
        super(0, null, null);
    }

    public MediaAttachment(int attachmentId, String attachmentUniqueId, String path) {
        super(attachmentId, attachmentUniqueId, path);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {

        if(this == o) return true;

        // Only another MediaAttachment can be equal, so a DocumentAttachment with the same id is
        // not.
        if(!(o instanceof MediaAttachment)) return false;

        final MediaAttachment attachment = (MediaAttachment) o;

        return this.attachmentId == attachment.attachmentId;
    }

    /**
     * Equal ids give equal hashes, as equals needs.
     */
    @Override
    public int hashCode() {
        return attachmentId;
    }
}
