package com.tordano.service.redux.core;

/**
 * @class public interface Notifier
 * @brief Notifier 추상화 인터페이스.
 * */
public interface Notifier {

}
