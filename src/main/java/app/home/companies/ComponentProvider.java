package app.home.companies;

import o0.A_2;

import w6.m_2;

import v6.a_2;

/**
 * Zero-argument supplier. Every kind, including unlisted ones, returns owner.T().g(), so `kind`
 * never changes the result.
 */
public final class ComponentProvider extends m_2 implements a_2 {

    public final int kind;
    public final A_2 owner;

    public ComponentProvider(A_2 owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: return getComponent();
            case 1: return getComponent();
            case 2: return getComponent();
            case 3: return getComponent();
            case 4: return getComponent();
            case 5: return getComponent();
            case 6: return getComponent();
            case 7: return getComponent();
            case 8: return getComponent();
            case 9: return getComponent();
            case 10: return getComponent();
            case 11: return getComponent();
            case 12: return getComponent();
            default: return getComponent();
        }
    }

    /**
     * All branches are identical. Adding a kind needs no new case unless it should return
     * something else.
     */
    public final s0.b_2 getComponent() {
        int kind = this.kind;
        A_2 owner = this.owner;
        switch (kind) {
            case 0: return owner.T().g();
            case 1: return owner.T().g();
            case 2: return owner.T().g();
            case 3: return owner.T().g();
            case 4: return owner.T().g();
            case 5: return owner.T().g();
            case 6: return owner.T().g();
            case 7: return owner.T().g();
            case 8: return owner.T().g();
            case 9: return owner.T().g();
            case 10: return owner.T().g();
            case 11: return owner.T().g();
            case 12: return owner.T().g();
            default: return owner.T().g();
        }
    }
}
