/*
 * Copies the "url" and "title" extras of the launching intent into H5PageActivity when
 * ARouter.inject runs on it. H5PageActivity calls inject before using either field. A missing
 * extra gives null.
 */
package com.lorrilia.student;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills H5PageActivity.url and title from the intent extras of the same names.
 */
public class H5PageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The fields are assigned directly, so they must stay non-private in H5PageActivity, and the
    // cast fails for any other target.
    H5PageActivity substitute = (H5PageActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
