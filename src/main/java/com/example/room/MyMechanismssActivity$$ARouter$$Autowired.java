/*
 * Copies the "name" and "mobile" string extras of the launching intent into
 * MyMechanismssActivity's public fields when ARouter injection runs for it; extras that are
 * missing leave those fields null.
 */
package com.example.room;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyMechanismssActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyMechanismssActivity substitute = (MyMechanismssActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
