package com.tordano.bluetooth;

public class BleAdvertisement {}
