/*
 * Enumerates the categories a picked document is sorted into.
 */
package app.core.main.common.attachment;

/**
 * The kinds of document the file picker lists; anything else is UNKNOWN.
 */
public enum DocumentType {
    EXCEL, WORD, PPT, PDF, TXT, UNKNOWN
}
