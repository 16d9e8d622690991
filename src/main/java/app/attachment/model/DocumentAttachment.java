/*
 * Attachment for office and text files that sorts its path into a DocumentType by file extension,
 * with equality and hash both based on attachmentId alone.
 */
package app.attachment.model;

import android.text.TextUtils;

import app.core.main.common.attachment.DocumentType;
import app.utils.AppUtils;

import java.io.File;

public class DocumentAttachment extends Attachment{

    public DocumentAttachment() {
        super(0, null, null);
    }

    public DocumentAttachment(int attachmentId, String attachmentUniqueId, String path) {
        super(attachmentId, attachmentUniqueId, path);
    }

    public String name;

    public DocumentType getDocumentType() {

        DocumentType returnable = DocumentType.UNKNOWN;

        File file = new File(path);
        String fileName = file.getName();

        String fileExtension = "";

        try{

            // Takes the text after the last dot of the name; with no dot, lastIndexOf gives -1, so
            // substring(0) returns the whole name, e.g. "README", and the checks below still run.
            fileExtension = fileName.substring((fileName.lastIndexOf(".")) + 1);

        }catch (Exception e){}

        // Empty only for an empty name or one ending in a dot, e.g. "file.", which yields UNKNOWN.
        if(TextUtils.isEmpty(fileExtension))
            return returnable;

        // Checked in this order and the first matching list wins; anything else, such as "zip", is
        // UNKNOWN.
        if(AppUtils.hasExtension(new String[]{ "xls", "xlsx" }, path)){

            return DocumentType.EXCEL;

        }else if(AppUtils.hasExtension(new String[]{ "doc", "docx", "dot", "dotx" }, path)){

            return DocumentType.WORD;

        }else if(AppUtils.hasExtension(new String[]{ "ppt", "pptx" }, path)){

            return DocumentType.PPT;

        }else if(AppUtils.hasExtension(new String[]{ "pdf" }, path)){

            return DocumentType.PDF;

        }else if(AppUtils.hasExtension(new String[]{ "txt" }, path)){

            return DocumentType.TXT;

        }else {

            return returnable;
        }
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {

        if(this == o) return true;

        if(!(o instanceof DocumentAttachment)) return false;

        final DocumentAttachment attachment = (DocumentAttachment) o;

        return this.attachmentId == attachment.attachmentId;
    }

    /**
     * Matches equals, which compares attachmentId alone.
     */
    @Override
    public int hashCode() {
        return attachmentId;
    }
}
