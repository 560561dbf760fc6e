package com.lanbezo.yunfu.activity;

/**
 * Declares no fields or methods.
 */
class EmptyHolder {
}
