package compat;

/**
 * An interface MultiRoleHelper implements; which of its methods belong to it is not known, so it
 * declares none.
 */
public interface CompatCallback {
}
