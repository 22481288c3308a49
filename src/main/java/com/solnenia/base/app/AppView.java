/*
 * Marker view type that app screens implement so presenters can attach them.
 */
package com.solnenia.base.app;

import com.solnenia.framework.mvp.Contract;

public interface AppView extends Contract.View2 {
}
