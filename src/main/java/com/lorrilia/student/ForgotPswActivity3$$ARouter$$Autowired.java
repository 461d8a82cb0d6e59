/*
 * Copies two string extras of the launching intent into ForgotPswActivity3 when ARouter.inject is
 * called on it. An absent extra leaves its field null.
 */
package com.lorrilia.student;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills ForgotPswActivity3.mobile and securityCode from the intent extras of the same names.
 */
public class ForgotPswActivity3$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target. The fields are written directly, so
    // they must stay non-private in ForgotPswActivity3.
    ForgotPswActivity3 substitute = (ForgotPswActivity3)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.securityCode = substitute.getIntent().getStringExtra("securityCode");
  }
}
