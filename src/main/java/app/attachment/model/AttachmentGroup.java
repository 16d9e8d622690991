/*
 * Named group of media attachments whose equality needs matching non-empty ids and matching names.
 */
package app.attachment.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AttachmentGroup {

    public String groupId;

    public String groupName;

    public List<MediaAttachment> attachments = new ArrayList<>();

    @Override
    public boolean equals(Object o) {

        if(this == o) return true;

        if(!(o instanceof AttachmentGroup)) return false;

        final AttachmentGroup group = (AttachmentGroup) o;

        // Two groups match only when both ids are non-empty and equal and the names are equal; a
        // group with an empty id equals only itself.
        if(!TextUtils.isEmpty(this.groupId) && !TextUtils.isEmpty(group.groupId)){

            if(!TextUtils.equals(this.groupId, group.groupId))
                return false;

            return TextUtils.equals(this.groupName, group.groupName);

        }

        return false;
    }

    @Override
    public int hashCode() {

        if(!TextUtils.isEmpty(groupId)){

            final int groupIdHashCode = groupId.hashCode();

            if(!TextUtils.isEmpty(groupName)){

                // E.g. id "a" and name "b" give 98 + 97 * 31 = 3105.
                return groupName.hashCode() + groupIdHashCode * 31;
            }

            return groupIdHashCode;
        }

        if(!TextUtils.isEmpty(groupName))
            return groupName.hashCode();

        return 0;
    }
}
