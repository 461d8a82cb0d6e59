/*
 * Fills ForgotPswActivity2's public mobile field from the launching intent's "mobile" string extra
 * when ARouter injects that activity.
 */
package com.lorrilia.student;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgotPswActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgotPswActivity2 substitute = (ForgotPswActivity2)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
