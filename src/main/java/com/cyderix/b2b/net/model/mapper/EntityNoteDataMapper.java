/*
 * Turns a list of message models into a new list of note entities, one per model and in the same
 * order.
 */
package com.cyderix.b2b.net.model.mapper;

import com.cyderix.b2b.net.entity.EntityNote;
import com.cyderix.b2b.net.model.MessageListModel;

import java.util.ArrayList;
import java.util.List;

public class EntityNoteDataMapper {
    public List<EntityNote> transform(List<MessageListModel> list) {
        List<EntityNote> result = new ArrayList<>();
        for (MessageListModel mll : list) {
            // The type is turned into text with String.valueOf. A null list or a null element
            // makes this throw NullPointerException, and an empty list gives an empty result.
            EntityNote entityNote = new EntityNote(mll.getContent(), mll.getImageUrl(),
                    mll.getDescribe(), String.valueOf(mll.getType()), mll.getPrice(),
                    mll.getOtherDesc(), mll.getH5Url(), mll.getTitle(), mll.getNoteDate(),
                    mll.getIconUrl(), mll.getUcarid());
            result.add(entityNote);
        }
        return result;
    }
}
