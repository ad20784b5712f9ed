package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play Games service: it keeps the best score of each leaderboard and the
 * unlocked achievements, and gives intents for their screens carrying what it keeps.
 */
public final class Games {

    public static final class Leaderboards {
        /**
         * Static and shared by all clients, unlike Play Games, which stores results on its servers
         * per player.
         */
        private static final Map<String, Long> bestScores = new HashMap<>();

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long best = bestScores.get(leaderboardId);
            if (best == null || score > best) {
                bestScores.put(leaderboardId, score);
            }
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                    .putExtra("leaderboard_id", leaderboardId)
                    .putExtra("score", bestScores.get(leaderboardId));
        }
    }

    public static final class Achievements {
        private static final ArrayList<String> unlocked = new ArrayList<>();

        public static void unlock(GoogleApiClient client, String achievementId) {
            if (!unlocked.contains(achievementId)) {
                unlocked.add(achievementId);
            }
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS")
                    .putStringArrayListExtra("unlocked", new ArrayList<>(unlocked));
        }
    }
}
