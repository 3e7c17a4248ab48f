package com.tordano.service.redux.core;

/**
 * @class public interface Reducer
 * @brief Reducer 추상화 인터페이스.
 * */
public interface Reducer {

}
