package com.tordano.bluetooth;

public class Pdu {}
