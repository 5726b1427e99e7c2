package app.profile;

/**
 * The user's profile as the screens and the luck calculator see it. ProfileRepository stores it in
 * the app preferences.
 */
public interface ProfileManager {
    UserProfile loadProfile();

    boolean hasDateOfBirth();
}
