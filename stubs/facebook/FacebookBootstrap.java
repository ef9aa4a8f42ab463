// Stand-in for the sign-in module's bootstrap: a sign-in service, not rebuilt here.
package facebook;

public final class FacebookBootstrap
{
}
