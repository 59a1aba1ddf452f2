package app.home2;

import kotlin.jvm.functions.Function1;

/** What the hero's Play and Info buttons call with the selected movie (HomeItemClickHandler kinds 3 and 4). */
public interface MovieClickHandler extends Function1 {
}
