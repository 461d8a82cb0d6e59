/*
 * Fills a RequestMechanismsActivity from the intent that started it by copying the "name" and
 * "mobile" string extras into its public fields of the same names.
 */
package com.example.room;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RequestMechanismsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed any other kind of object.
    RequestMechanismsActivity substitute = (RequestMechanismsActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
