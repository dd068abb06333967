package base.collections;

/**
 * Root of the iterable helpers; the helpers themselves live in IterablesBase and Iterables.
 */
class IterablesRoot {
}
