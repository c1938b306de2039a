/*
 * Draws a filled check icon, built once and kept in CheckIconHolder.icon, and an animated card
 * whose appearance combines a fade with an offset-based enter transition. Each draw method, when
 * tx.t() returns a non-null scope, stores a restarter there that carries its inputs.
 */
package unnamed;

import java.util.ArrayList;

public final class CheckIcons {
    public static final CheckIcons instance = new CheckIcons();
    public static final float smallSpacing = Dimens.spacingSmall;
    public static final float mediumSpacing = Dimens.spacingMedium;
    public static final tg3 cardShape = f20.b;

    public final void drawCheckIcon(int flags, tx1 tx) {
        int flags2 = (flags & 3) ^ 2;
        tx.b0(-1273041460);
        if (tx.S(flags & 1, flags2 != 0)) {
            IconImage checkIcon = CheckIconHolder.icon;
            // Build the icon once and cache it.
            if (checkIcon == null) {
                IconBuilder builder = new IconBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                ArrayList nodes = new ArrayList(32);
                SolidFill fill = new SolidFill(EditorColors.iconFill);
                // The path runs in a 24 by 24 viewport: from (9, 16.17) to (4.83, 12), then
                // relative (-1.42, 1.41) to (3.41, 13.41), on to (9, 19) and (21, 7), back 1.41 on
                // each axis to (19.59, 5.59), then closed.
                nodes.add(new PathMove(9.0f, 16.17f));
                nodes.add(new PathLine(4.83f, 12.0f));
                nodes.add(new PathRelativeLine(-1.42f, 1.41f));
                nodes.add(new PathLine(9.0f, 19.0f));
                nodes.add(new PathLine(21.0f, 7.0f));
                nodes.add(new PathRelativeLine(-1.41f, -1.41f));
                nodes.add(PathClose.INSTANCE);
                IconBuilder.addPath(builder, nodes, FillTypes.DEFAULT, fill);
                checkIcon = builder.build();
                CheckIconHolder.icon = checkIcon;
            }
            // The icon is sized with mediumSpacing, and the cached instance is reused on every
            // later draw.
            IconRenderer.draw(checkIcon, null, ModifierCompanion.size(ColorCompanion.DEFAULT, mediumSpacing), 0L, tx, 48, 8);
        } else {
            tx.V();
        }
        RestartScope scope = tx.t();
        if (scope != null) {
            // The restarter carries the caller's flags and this instance.
            scope.updater = new ComposableRestarter(flags, 22, this);
        }
    }

    public final void drawAnimatedCard(boolean visible, ComposableContent innerContent, tx1 tx, int flags) {
        tx.b0(-657462570);
        int dirty = (tx.g(visible) ? 4 : 2) | flags | 0x1b0;
        ComposableContent contentSlot;
        if (tx.S(dirty & 1, (dirty & 0x93) != 146)) {
            // When the body runs, contentSlot becomes DefaultCardContent.content and the
            // innerContent argument is not used; innerContent reaches the restarter only on the
            // skipped path.
            contentSlot = DefaultCardContent.content;
            tx.a0(-1416314439);
            ExitAnimation exit = ExitAnimation.DEFAULT;
            EnterSpec fadeIn = EnterTransitions.fade(MotionTokens.resolve(MotionKey.DefaultEffects, tx), 2);
            long scaleOrigin = Origins.of(0.0F, 1.0F);
            MotionSpec spring = MotionTokens.resolve(MotionKey.FastSpatial, tx);
            TransitionData scaleIn = new TransitionData(null, null, null, new OffsetSpec(0.0F, scaleOrigin, spring), null, 0x77);
            // Enter joins the fade, driven by the DefaultEffects motion spec, with an offset
            // transition at origin (0, 1) driven by FastSpatial; exit is ExitAnimation.DEFAULT.
            EnterSpec enter = fadeIn.plus(new EnterSpec(scaleIn));
            VisibilityAnimator.animate(visible, null, enter, exit, null,
                    ComposableLambdas.lambda(2059591811, new IndexedComposable(4), tx), tx, (dirty & 0xe) | 0x30000, 18);
            tx.p(false);
        } else {
            tx.V();
            contentSlot = innerContent;
        }
        RestartScope scope = tx.t();
        if (scope != null) {
            scope.updater = new AnimatedCardRestarter(this, visible, contentSlot, flags);
        }
    }
}
