/*
 * Hilt entry point installed in the activity component; its single method receives a
 * NoticeActivity so that Hilt can inject that activity's members.
 */
package com.alnedex.halfclub.ui.view.notice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NoticeActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface NoticeActivity_GeneratedInjector {
  void injectNoticeActivity(NoticeActivity unsafeCastUnusedTag);
}
