/*
 * Declares one callback that receives an int position and an untyped Object.
 */
package com.quadevex.module_base.listener;

public interface Base_IRefreshListener {
    void refresh(int pos, Object object);
}
