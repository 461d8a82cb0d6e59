/*
 * Copies intent extras into a ClassRoomActivity's public fields whenever inject is called with
 * that activity as the target.
 */
package com.valnonix.classroom.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassRoomActivity substitute = (ClassRoomActivity)target;
    substitute.mUserName = substitute.getIntent().getStringExtra("mUserName");
    substitute.mClassRoomId = substitute.getIntent().getStringExtra("mClassRoomId");
    // role is read under the key key_client_role rather than its field name. A missing int extra
    // leaves role and roomkey at their current values, while a missing string extra sets the field
    // to null.
    substitute.role = substitute.getIntent().getIntExtra("key_client_role", substitute.role);
    substitute.classroom = substitute.getIntent().getStringExtra("classroom");
    substitute.roomkey = substitute.getIntent().getIntExtra("roomkey", substitute.roomkey);
    substitute.avatarUrl = substitute.getIntent().getStringExtra("avatarUrl");
  }
}
