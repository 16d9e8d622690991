/*
 * Base attachment record holding an id and a file path, with image detection by file extension and
 * equality by id.
 */
package app.attachment.model;

import app.utils.AppUtils;

public class Attachment {

    /**
     * The unique id argument is not stored; only parentId, as attachmentId, and path are kept.
     */
    public Attachment(int parentId, String parentUniqueId, String path){
        this.attachmentId = parentId;
        this.path = path;
    }

    public int attachmentId;

    public String path;

    public String getPath() {
        return path;
    }

    public boolean isImage(){
        return AppUtils.hasExtension(new String[]{ "jpg", "jpeg", "png", "gif" }, path);
    }

    @Override
    public boolean equals(Object o) {

        if(this == o) return true;

        if(!(o instanceof Attachment)) return false;

        final Attachment attachment = (Attachment) o;

        return this.attachmentId == attachment.attachmentId;
    }
}
