/*
 * Forwards player events, view clicks and popup dismissals to one ju4 control view. d refreshes
 * parts of the view for the event codes present. onClick matches the clicked view by reference
 * against the view's buttons and drives the y82 player, or opens a settings popup. Clicks do
 * nothing while no player (v1) is attached.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

/** Forwards player events, clicks and popup dismissals to the player control view. */
public final class PlayerControlClickListener
    implements rt4, View.OnClickListener, PopupWindow.OnDismissListener {

  /**
   * Every handler reads this view's fields and calls its methods, and no handler keeps state of
   * its own.
   */
  public final ju4 playerControls;

  public PlayerControlClickListener(ju4 playerControls) {
    this.playerControls = playerControls;
  }

  /**
   * The other listener callbacks have empty bodies; only d reacts to player events.
   */
  @Override
  public final void A(int value, boolean flag) {
  }

  @Override
  public final void B(gt4 value) {
  }

  @Override
  public final void C(pt4 value) {
  }

  @Override
  public final void D(wx3 value, int code) {
  }

  @Override
  public final void E(int first, int second) {
  }

  @Override
  public final void G(boolean flag) {
  }

  @Override
  public final void a(wd7 value) {
  }

  @Override
  public final void b(k82 value) {
  }

  @Override
  public final void c(int value) {
  }

  @Override
  public final void d(qt4 events) {
    // Each check is independent, so one qt4 can trigger several refreshes. Code 13 appears in
    // every set, so its presence runs all eight.
    ju4 playerControlView = this.playerControls;

    // Refresh each part of the controls whose events occurred.
    if (events.a(4, 5, 13)) {
      playerControlView.q();
    }

    if (events.a(4, 5, 7, 13)) {
      playerControlView.s();
    }

    if (events.a(8, 13)) {
      playerControlView.t();
    }

    if (events.a(9, 13)) {
      playerControlView.v();
    }

    if (events.a(8, 9, 11, 0, 16, 17, 13)) {
      playerControlView.p();
    }

    if (events.a(11, 0, 13)) {
      playerControlView.w();
    }

    if (events.a(12, 13)) {
      playerControlView.r();
    }

    if (events.a(2, 13)) {
      playerControlView.x();
    }

  }

  @Override
  public final void g(g27 value) {
  }

  @Override
  public final void h(boolean flag) {
  }

  @Override
  public final void i(z04 value) {
  }

  @Override
  public final void j(int value, boolean flag) {
  }

  @Override
  public final void l(int value) {
  }

  @Override
  public final void m(int value) {
  }

  @Override
  public final void o(boolean flag) {
  }

  @Override
  public final void onClick(View view) {
    ju4 playerControlView = this.playerControls;

    ImageView imageView = playerControlView.L0;
    View view2 = playerControlView.Q0;
    View view3 = playerControlView.P0;
    View view4 = playerControlView.O0;
    final ou4 controlVisibility = playerControlView.i;
    tt4 player = playerControlView.v1;
    if (player != null) {
      // Runs on every click while a player is attached, before the clicked view is matched.
      controlVisibility.g();
      // Views are matched by reference in a fixed order, and the first match wins.
      if (playerControlView.C0 == view) {
        if (((y82) player).w(9)) {
          ((y82) player).J();
        }
      } else if (playerControlView.B0 == view) {
        if (((y82) player).w(7)) {
          ((y82) player).K();
        }
      } else if (playerControlView.E0 == view) {
        y82 exoPlayer = (y82) player;
        // Playback state 4 blocks this step, as does a false w(12).
        if (exoPlayer.s() != 4 && exoPlayer.w(12)) {
          exoPlayer.Y();
          long increment = exoPlayer.j0;
          long target = exoPlayer.l() + increment;
          long duration = exoPlayer.q();
          // Clamp the target to the duration when it is known, and never below zero.
          long position =
              Math.max(duration != -9223372036854775807L ? Math.min(target, duration) : target, 0L);
          exoPlayer.I(exoPlayer.j(), position, false);
        }
      } else if (playerControlView.F0 == view) {
        y82 exoPlayer = (y82) player;
        if (exoPlayer.w(11)) {
          exoPlayer.Y();
          // Negated as a long, so the step goes back. For example, position 2000 with i0 5000
          // gives -3000, which the clamp raises to 0.
          long increment = -(long) exoPlayer.i0;
          long target = exoPlayer.l() + increment;
          long duration = exoPlayer.q();
          long position =
              Math.max(duration != -9223372036854775807L ? Math.min(target, duration) : target, 0L);
          exoPlayer.I(exoPlayer.j(), position, false);
        }
      } else if (playerControlView.D0 == view) {
        // aa7.V decides between aa7.F and the P(false) path, which also needs w(1).
        if (aa7.V(player, playerControlView.z1)) {
          aa7.F(player);
        } else {
          if (((y82) player).w(1)) {
            ((y82) player).P(false);
          }
        }
      } else if (playerControlView.I0 == view) {
        y82 exoPlayer = (y82) player;
        if (exoPlayer.w(15)) {
          exoPlayer.Y();
          int mode = exoPlayer.H;
          int allowedModes = playerControlView.F1;
          // Step through modes 0, 1, 2 cyclically to the next one the allowed-mode bits permit.
          for (int offset = 1; offset <= 2; offset++) {
            // Tries the next two modes in turn, mod 3. Mode 0 with allowedModes 2 rejects 1 and
            // takes 2, while mode 0 with allowedModes 0 rejects both and stays 0. Candidate 0 is
            // always accepted.
            int candidate = (mode + offset) % 3;
            if (candidate == 0
                || (candidate != 1
                    ? candidate == 2 && (allowedModes & 2) != 0
                    : (allowedModes & 1) != 0)) {
              mode = candidate;
              break;
            }
          }
          exoPlayer.Q(mode);
        }
      } else if (playerControlView.J0 == view) {
        y82 exoPlayer = (y82) player;
        if (exoPlayer.w(14)) {
          exoPlayer.Y();
          int toggled = !exoPlayer.I ? 1 : 0;
          bn3 listeners = exoPlayer.m;
          exoPlayer.Y();
          if ((exoPlayer.I ? 1 : 0) != toggled) {
            exoPlayer.I = toggled != 0;
            exoPlayer.l.X.b(12, toggled, 0).b();
            listeners.c(9, new s82((byte) 0, toggled != 0));
            exoPlayer.U();
            listeners.b();
          }
        }
      } else if (view4 == view) {
        // The four popup views each pass their own adapter field to d, after
        // controlVisibility.f().
        controlVisibility.f();
        playerControlView.d(playerControlView.u0, view4);
      } else if (view3 == view) {
        controlVisibility.f();
        playerControlView.d(playerControlView.v0, view3);
      } else if (view2 == view) {
        controlVisibility.f();
        playerControlView.d(playerControlView.x0, view2);
      } else if (imageView == view) {
        controlVisibility.f();
        playerControlView.d(playerControlView.w0, imageView);
      }
    }
  }

  @Override
  public final void onDismiss() {
    ju4 playerControlView = this.playerControls;

    // The controls are touched only when L1 is set.
    if (playerControlView.L1) {
      playerControlView.i.g();
    }
  }

  @Override
  public final void q(wd1 value) {
  }

  @Override
  public final void r(n27 value) {
  }

  @Override
  public final void s(int code, st4 first, st4 second) {
  }

  @Override
  public final void t(int value) {
  }

  @Override
  public final void u(zx3 value) {
  }

  @Override
  public final void v(k82 value) {
  }

  @Override
  public final void w(int value) {
  }

  @Override
  public final void x() {
  }

  @Override
  public final void y(o95 value) {
  }

  @Override
  public final void z(boolean flag) {
  }
}
