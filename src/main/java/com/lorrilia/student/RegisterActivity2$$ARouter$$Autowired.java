/*
 * Copies the "mobile" and "seCode" string extras from a RegisterActivity2's launching Intent into
 * its public fields when ARouter injects it. An extra that is absent leaves its field null.
 */
package com.lorrilia.student;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity2$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is only handed a RegisterActivity2. Any other target throws
    // ClassCastException.
    RegisterActivity2 substitute = (RegisterActivity2)target;
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.seCode = substitute.getIntent().getStringExtra("seCode");
  }
}
