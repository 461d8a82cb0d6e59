/*
 * Addressing fields of a Message: sender uid, recipient uid, send timestamp and broadcast flag.
 */
package com.valnonix.classroom.msg;

public class MessageHeader {
   public int From_UID;
   public boolean IsBroadcast;
   public String Timestamp;
   public int To_UID;
}
