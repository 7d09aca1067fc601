// Stand-in for the JH SDK: what a payment asks for, the same fields as the U8 stand-in's.
package com.jh.game.sdk.data;

public class PayParams extends com.u8.sdk.PayParams {
}
