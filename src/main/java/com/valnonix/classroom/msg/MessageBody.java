/*
 * Holds the text payload of a Message, "-1" when the sender gives none.
 */
package com.valnonix.classroom.msg;

public class MessageBody {
    public String MessageContent;

    public String oString() {
        return " {MessageContent}";
    }
}
