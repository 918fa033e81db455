/*
 * Declares eight methods returning I_2; two take an IronSourceError, one takes an r1_2.
 */
package com.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

import p2.I_2;

public interface ll {
    I_2 a();

    I_2 a(IronSourceError error);

    I_2 a(r1_2 data);

    I_2 b();

    I_2 b(IronSourceError error);

    I_2 c();

    I_2 d();

    I_2 e();
}
