/*
 * Converts message list models into EntityNote objects, one for each input element and in the same
 * order, by passing each model's fields to the EntityNote constructor by position.
 */
package com.cyderix.b2b.model.mapper;

import com.cyderix.b2b.entity.EntityNote;
import com.cyderix.b2b.model.MessageListModel;

import java.util.ArrayList;
import java.util.List;

public class EntityNoteDataMapper {

    public EntityNoteDataMapper() {
    }


    /**
     * Walks dataList once and returns a new ArrayList. A null dataList throws NullPointerException
     * in the loop, and an empty one gives an empty list.
     */
    public List<EntityNote> transform(List<MessageListModel> dataList) {
        List<EntityNote> list = new ArrayList<>();
        for (MessageListModel model : dataList) {
            // Arguments are positional, so their order must match the EntityNote constructor.
            // String.valueOf turns the type into text, so 3 becomes "3".
            list.add(new EntityNote(
                    model.getContent(),
                    model.getImageUrl(),
                    model.getDescribe(),
                    String.valueOf(model.getType()),
                    model.getPrice(),
                    model.getOtherDesc(),
                    model.getH5Url(),
                    model.getTitle(),
                    model.getNoteDate(),
                    model.getIconUrl()));
        }
        return list;
    }
}
