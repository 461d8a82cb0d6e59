/*
 * Holds the local user's uid and the RTC engine, and branches on a received Message's Command
 * code, which matches MessageActionCommand codes such as 1 and 2.
 */
package com.valnonix.classroom.msg;

import io.agora.rtc.RtcEngine;

public class VideoContainerViewModel {
    private RtcEngine Agora;
    private int mUserUid;
    public VideoContainerViewModel(int userUid, RtcEngine rtcEngine) {
        mUserUid = userUid;
        Agora = rtcEngine;
    }
  void DispatchMessage(Message message) {
        switch (message.Command)
        {
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }

    }
}
